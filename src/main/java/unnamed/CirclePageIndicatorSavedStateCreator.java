package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.viewpagerindicator.CirclePageIndicator$SavedState;

/**
 * Rebuilds the indicator's saved state; the extra byte argument only picks which SavedState
 * constructor runs.
 */
public final class CirclePageIndicatorSavedStateCreator implements Parcelable.Creator {

	@Override
	public Object createFromParcel(Parcel in) {
		return new CirclePageIndicator$SavedState(in, (byte) 0);
	}

	@Override
	public Object[] newArray(int size) {
		return new CirclePageIndicator$SavedState[size];
	}
}
