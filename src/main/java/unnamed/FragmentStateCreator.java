package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentState;

/**
 * Rebuilds a FragmentState from a parcel; newArray returns an array of nulls.
 */
public final class FragmentStateCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel in) {
		return new FragmentState(in);
	}

	@Override
	public Object[] newArray(int size) {
		return new FragmentState[size];
	}
}
