/*
 * Builds a quick action menu from the quickaction layout. addItem inflates one view per item into
 * the tracks group, and show centers the popup across the screen, above the anchor or below it
 * when there is no room, points an arrow at the anchor and picks an entry animation. Item clicks
 * go through ItemClickHandler to itemClickListener, and items without keepOpen close the popup via
 * DismissRunnable after setting dismissedByItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.prinotix.moneytracker.R;

import java.util.ArrayList;
import java.util.List;

public final class QuickActionPopup extends PopupBase implements
		PopupWindow.OnDismissListener {
	/**
	 * 4 chooses the animation from where the anchor sits on screen; useLeftAnimation switches to
	 * 1.
	 */
	private int animStyle;
	private ViewGroup tracks;
	private ImageView arrowDown;
	private ImageView arrowUp;
	private Animation trackAnimation;
	private LayoutInflater inflater;
	/**
	 * Holds QuickActionItem objects in the order they were added; an item's index here is the
	 * position its click handler carries.
	 */
	private List items = new ArrayList();
	private PopupDismissListener dismissListener;
	private boolean animateTracks;
	/**
	 * Number of items added, kept equal to items.size(); it becomes the next item's position.
	 */
	private int itemCount;
	OnActionItemClickListener itemClickListener;
	/**
	 * Lets onDismiss tell an item-driven dismissal from any other; show resets it for each
	 * showing.
	 */
	boolean dismissedByItem;

	public QuickActionPopup(Context context) {
		super(context);
		this.inflater = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.trackAnimation = AnimationUtils.loadAnimation(context,
				R.anim.rail);

		this.trackAnimation.setInterpolator(new TrackInterpolator(this));
		this.contentView = ((ViewGroup) this.inflater.inflate(
				R.layout.quickaction, null));

		this.tracks = ((ViewGroup) this.contentView.findViewById(R.id.tracks));

		this.arrowDown = ((ImageView) this.contentView
				.findViewById(R.id.arrow_down));
		this.arrowUp = ((ImageView) this.contentView
				.findViewById(R.id.arrow_up));

		this.contentView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		setContentView(this.contentView);

		animStyle = 4;

		animateTracks = true;
		itemCount = 0;
	}

	public final QuickActionItem getItem(int index) {
		return (QuickActionItem) items.get(index);
	}

	public final void addItem(QuickActionItem item) {
		items.add(item);
		String title = item.title;
		Drawable icon = item.icon;
		View itemView = this.inflater.inflate(R.layout.quickaction_item, null);
		ImageView iconView = (ImageView) itemView
				.findViewById(R.id.iv_icon);
		TextView titleView = (TextView) itemView
				.findViewById(R.id.tv_title);
		if (icon != null)
			iconView.setImageDrawable(icon);
		else {
			iconView.setVisibility(View.GONE);
		}
		if (title != null)
			titleView.setText(title);
		else {
			titleView.setVisibility(View.GONE);
		}
		int position = this.itemCount;
		int itemId = item.id;
		itemView.setOnClickListener(new ItemClickHandler(this, position, itemId));

		itemView.setFocusable(true);
		itemView.setClickable(true);

		// The +1 puts items after the first child of tracks, so the first item lands at index 1;
		// that child must exist before the first call, or the index would be out of range.
		this.tracks.addView(itemView, this.itemCount + 1);

		this.itemCount += 1;
	}

	public final void setActionItemClickListener(
			OnActionItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public final void show(View anchor) {
		prepare();
		// This local shadows the animStyle field, so the bare animStyle in cases 1 and 4 below
		// means this pop-down-left style, not the field.
		int animStyle = R.style.Animations_PopDownMenu_Left;
		int[] location = new int[2];
		this.dismissedByItem = false;
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());
		this.contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int popupWidth = this.contentView.getMeasuredWidth();
		int popupHeight = this.contentView.getMeasuredHeight();
		int screenWidth = this.windowManager.getDefaultDisplay().getWidth();

		// The popup is centered on the screen horizontally, not on the anchor; for example, a
		// screen width of 1080 and a popup width of 600 give an xPos of 240.
		int xPos = (screenWidth - popupWidth) / 2;

		// Places the popup above the anchor; for example, an anchor top of 500 and a popup height
		// of 200 give a yPos of 300.
		int yPos = anchorRect.top - popupHeight;

		// 1 means the popup sits above the anchor.
		int onTop = 1;

		// not enough room above the anchor: show below it
		if (popupHeight > anchorRect.top) {
			yPos = anchorRect.bottom;
			onTop = 0;
		}

		int arrowId = onTop != 0 ? R.id.arrow_down : R.id.arrow_up;

		int anchorCenterX = anchorRect.centerX();

		ImageView shownArrow = arrowId == R.id.arrow_up ? this.arrowUp : this.arrowDown;
		ImageView hiddenArrow = arrowId == R.id.arrow_up ? this.arrowDown : this.arrowUp;

		// Both arrows are taken to share the up arrow's measured width.
		int arrowWidth = this.arrowUp.getMeasuredWidth();

		shownArrow.setVisibility(View.VISIBLE);

		// Centers the arrow on the anchor within the popup, e.g. anchor center 300, popup left 240
		// and arrow width 40 give a margin of 40.
		int arrowMargin = anchorCenterX - xPos - arrowWidth / 2;

		ViewGroup.MarginLayoutParams cord = (ViewGroup.MarginLayoutParams) shownArrow
				.getLayoutParams();

		cord.leftMargin = arrowMargin;

		// INVISIBLE keeps the hidden arrow's space in the layout, unlike GONE.
		hiddenArrow.setVisibility(View.INVISIBLE);

		// The screen x of the arrow's left edge, which case 4 compares against quarters of the
		// screen width.
		int arrowPos = anchorRect.centerX() - this.arrowUp.getMeasuredWidth() / 2;

		switch (this.animStyle) {
		case 1:
			this.window
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Left
							: animStyle);
			break;
		case 2:
			this.window
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Right
							: R.style.Animations_PopDownMenu_Right);
			break;
		case 3:
			this.window
					.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Center
							: R.style.Animations_PopDownMenu_Center);
			break;
		case 4:
			// On a screen 1080 wide the quarter marks are 270 and 810, so an arrowPos of 200 picks
			// the left style, 500 the center style and 900 the right style.
			if (arrowPos <= screenWidth / 4)
				this.window
						.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Left
								: animStyle);
			else if ((arrowPos > screenWidth / 4) && (arrowPos < screenWidth / 4 * 3))
				this.window
						.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Center
								: R.style.Animations_PopDownMenu_Center);
			else {
				this.window
						.setAnimationStyle(onTop != 0 ? R.style.Animations_PopUpMenu_Right
								: R.style.Animations_PopDownMenu_Right);
			}
			break;
		}
		// NO_GRAVITY means xPos and yPos place the popup's top-left corner directly.
		this.window.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);

		// Runs the rail animation on the item group once per showing, unless disableTrackAnimation
		// was called.
		if (this.animateTracks)
			this.tracks.startAnimation(this.trackAnimation);
	}

	public final void disableTrackAnimation() {
		this.animateTracks = false;
	}

	public final void useLeftAnimation() {
		this.animStyle = 1;
	}

	@Override
	public final void onDismiss() {
		if ((!this.dismissedByItem) && (this.dismissListener != null)) {
			PopupDismissListener listener = this.dismissListener;
		}
	}
}
