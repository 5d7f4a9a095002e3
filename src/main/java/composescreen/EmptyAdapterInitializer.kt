package composescreen

/** The initial value of ComposeViewModel's template answers: an empty list. */
object EmptyAdapterInitializer : () -> ArrayList<String> {
    /**
     * Each call returns a new list, so no two holders share one instance.
     */
    override fun invoke(): ArrayList<String> = ArrayList()
}
