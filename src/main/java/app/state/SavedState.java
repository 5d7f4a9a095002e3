/*
 * Base Parcelable state that carries a parent state, writing it to the parcel and reading it back
 * with the given class loader. EMPTY_STATE stands for "no parent state": a null read from a parcel
 * becomes EMPTY_STATE, and passing EMPTY_STATE to the Parcelable constructor stores null instead.
 */
package app.state;

import parcel.SavedStateCreator;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class SavedState implements Parcelable {
  public static final EmptyState EMPTY_STATE = new EmptyState();
  public final Parcelable superState;
  public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator(6);

  @Override // android.os.Parcelable
  public final int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.superState, flags);
  }

  public SavedState() {
    this.superState = null;
  }

  public SavedState(Parcelable superState) {
    if (superState == null) {
      throw new IllegalArgumentException("superState must not be null");
    }
    this.superState = superState == EMPTY_STATE ? null : superState;
  }

  public SavedState(Parcel source, ClassLoader loader) {
    Parcelable superState = source.readParcelable(loader);
    this.superState = superState == null ? EMPTY_STATE : superState;
  }
}
