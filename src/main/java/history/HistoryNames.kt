package history

import app.chat.MessageRepository
import app.chat.renameById
import app.prefs.AppPrefs
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable

// The names the history screen reads the preference store by.

/** The upgrade flag (isUpgraded), which the purchase screen sets. */
val AppPrefs.purchasedPref: Preference<Boolean> get() = isUpgraded

/** The second upgrade flag (isUpgradedArtwork). */
val AppPrefs.subscribedPref: Preference<Boolean> get() = isUpgradedArtwork

/** The preference's values: the current one, then each change. */
val <T : Any> Preference<T>.observable: Observable<T> get() = asObservable()

/** Sets the conversation's title: the chat's rename (renameById). */
suspend fun MessageRepository.renameTopic(id: Long, title: String) = renameById(id, title)
