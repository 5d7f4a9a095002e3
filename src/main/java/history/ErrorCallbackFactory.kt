package history

/** The history fragment's name for its adapter. */
typealias ErrorCallbackFactory = HistoryAdapter
