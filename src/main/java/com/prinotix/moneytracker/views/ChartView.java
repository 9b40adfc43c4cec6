/*
 * Draws a Chart through a ChartRenderer and turns touches into pans, pinch zooms, flings and a
 * double-tap zoom reset on the chart's model. setChart registers the view for chart update and
 * scale callbacks and records which axes may scroll and the axis orientation. onTouchEvent keeps a
 * drag origin and a pinch distance between events. onDraw advances a fling, fits the view into
 * size limits and records scaleX and scaleY, which touch coordinates are divided by. onSizeChanged
 * must run before the first onDraw, which reads padding and viewSize.
 */
package com.prinotix.moneytracker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AxisMode;
import unnamed.Chart;
import unnamed.ChartHit;
import unnamed.ChartIndex;
import unnamed.ChartInvalidator;
import unnamed.ChartModel;
import unnamed.ChartPadding;
import unnamed.PinchState;
import unnamed.DragStart;
import unnamed.ChartRect;
import unnamed.ChartRenderer;
import unnamed.ChartScaleListener;
import unnamed.ChartSize;
import unnamed.ChartStyle;
import unnamed.ChartTapEvent;
import unnamed.ChartUpdateListener;
import unnamed.PannableModel;
import unnamed.ZoomableModel;

public class ChartView extends View implements ChartUpdateListener, ChartScaleListener {

	/**
	 * Copy-on-write list, so it can be iterated while others change it.
	 */
	private transient CopyOnWriteArrayList listeners;

	/**
	 * When VERTICAL, onTouchEvent swaps which finger axis may pan, and panChart swaps domain and
	 * range.
	 */
	private AxisMode axisMode = AxisMode.HORIZONTAL;
	private PointF focusPoint = null;
	private ChartPadding padding = null;
	private ChartSize viewSize = null;
	private int minWidth;
	private int minHeight;
	private int maxWidth;
	private int maxHeight;

	/**
	 * Minimum pointer travel, per axis, from the drag origin before a move pans; initChart sets it
	 * to 10.
	 */
	private int touchSlop;
	private boolean canScrollX = false;
	private boolean canScrollY = false;
	private double velocityX;
	private double velocityY;
	/**
	 * Each flinging onDraw multiplies the velocity by this. A velocity of 20 drops to 16, then
	 * 12.8, and falls below the 0.1 cutoff after about 24 frames.
	 */
	private double friction = 0.8;
	private boolean isFlinging = false;

	/**
	 * Product of all accepted pinch factors, kept inside 0.1 to 10 and reset to 1 by a double tap.
	 */
	private float zoom = 1;
	/**
	 * Time of the previous single-pointer lift, compared with the next one to detect a double tap.
	 */
	private long lastTapTime = 0;
	private long currentTapTime = System.currentTimeMillis();

	private ChartRenderer renderer;
	private Chart chart;

	private PinchState pinchState = null;
	private DragStart dragState = null;
	private PointF touchPoint;
	private PointF dragPoint;
	/**
	 * Ratio of the real plot size to the clamped drawing size, set in onDraw. Touch positions are
	 * divided by it to get drawing coordinates.
	 */
	private float scaleX;
	private float scaleY;

	private Handler handler = new Handler();

	public ChartView(Context context) {
		super(context);
		initChart();
	}

	public ChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initChart();
	}

	/**
	 * Turns a pixel delta into a fraction of the plot size. Example: deltaX 50 over width 500 pans
	 * by 0.1. Y is negated because screen y grows downward. Models that are not PannableModel are
	 * left untouched and no redraw is requested. The invalidate here is also what brings the next
	 * fling frame.
	 */
	private void panChart(PointF target, double deltaX, double deltaY, double width, double height) {
		if (target == null) {
			throw new IllegalArgumentException("Null 'source' argument");
		}
		double relativeX = deltaX / width;
		double relativeY = -deltaY / height;
		ChartModel chartModel = chart.getModel();
		if (chartModel instanceof PannableModel) {
			renderer.getRenderInfo();
			PannableModel pannableModel = (PannableModel) chartModel;
			if (pannableModel.getOrientation() == AxisMode.VERTICAL) {
				pannableModel.panDomain(relativeY);
				pannableModel.panRange(relativeX);
			} else {
				pannableModel.panDomain(relativeX);
				pannableModel.panRange(relativeY);
			}
			invalidate();
		}
	}

	private void handleTapDown(MotionEvent motionEvent) {
		// The stored point is in drawing coordinates, but chart.handleTouch gets raw pixel
		// positions.
		int x = (int) (motionEvent.getX() / this.scaleX);
		int y = (int) (motionEvent.getY() / this.scaleY);
		touchPoint = new PointF(x, y);
		if (chart != null) {
			chart.resetTouchState();
			chart.handleTouch((int) motionEvent.getX(), (int) motionEvent.getY(), renderer);
			isFlinging = false;
			// A new touch starts with no velocity, so a tap without a move does not fling.
			velocityX = 0.0D;
			velocityY = 0.0D;
			if (listeners.size() != 0) {
				ChartHit chartHit = null;
				if (renderer != null) {
					ChartIndex chartIndex = renderer.getChartIndex();
					if (chartIndex != null) {
						chartHit = chartIndex.findHit(x, y);
					}
				}
				new ChartTapEvent(chart, motionEvent, chartHit);
				for (int index = -1 + listeners.size(); index >= 0; index--) {
					listeners.get(index);
				}
			}
		}
	}

	/**
	 * Stores the straight-line distance between pointers 0 and 1, so it needs two pointers.
	 * Pointers at (0,0) and (30,40) give 50.
	 */
	private void updatePinchState(MotionEvent motionEvent) {
		if (pinchState == null)
			pinchState = new PinchState(this, (byte) 0);
		double distance = Math.sqrt(Math.pow(motionEvent.getX(0) - motionEvent.getX(1), 2)
				+ Math.pow(motionEvent.getY(0) - motionEvent.getY(1), 2));
		pinchState.distance = distance;
	}

	/**
	 * Drag origin from pointer 0. It is refreshed after every pan, so each pan's delta is measured
	 * from the previous pan, and slow moves add up until they reach touchSlop.
	 */
	private void updateDragState(MotionEvent motionEvent) {
		if (dragState == null)
			dragState = new DragStart(this, (byte) 0);
		this.dragState.x = motionEvent.getX(0);
		this.dragState.y = motionEvent.getY(0);
	}

	/**
	 * The drawing size is clamped to 10..1024 wide and 10..1000 high; the pan slop is 10 pixels.
	 */
	private void initChart() {
		listeners = new CopyOnWriteArrayList();
		renderer = new ChartRenderer();
		minWidth = 10;
		minHeight = 10;
		maxWidth = 1024;
		maxHeight = 1000;
		touchSlop = 10;

		new ChartStyle(Color.BLUE);
		new ChartStyle(Color.argb(0x00, 0x00, 0xFF, 0x3F));
		new ArrayList<>();
	}

	/**
	 * The redraw is posted through the Handler rather than done with invalidate.
	 */
	@Override
	public final void onChartUpdated() {
		ChartModel chartModel = chart.getModel();
		if ((chartModel instanceof ZoomableModel)) {
			axisMode = ((ZoomableModel) chartModel).getOrientation();
		}
		postRedraw();
	}

	/**
	 * The old chart is unregistered first so it stops calling back into this view. For a
	 * PannableModel, Y scrolling is always on, X follows isDomainPanEnabled, and its orientation
	 * overrides the one taken from ZoomableModel.
	 */
	public final void setChart(Chart newChart) {
		if (chart != null) {
			chart.removeUpdateListener(this);
			chart.removeScaleListener(this);
		}
		chart = newChart;
		if (chart != null) {
			chart.addUpdateListener(this);
			chart.addScaleListener(this);
			ChartModel chartModel = chart.getModel();
			if ((chartModel instanceof ZoomableModel)) {
				axisMode = ((ZoomableModel) chartModel).getOrientation();
			}
			canScrollX = false;
			canScrollY = false;
			if ((chartModel instanceof PannableModel)) {
				PannableModel pannableModel = (PannableModel) chartModel;
				canScrollX = pannableModel.isDomainPanEnabled();
				canScrollY = true;
				axisMode = pannableModel.getOrientation();
			}
		} else {
			canScrollX = false;
			canScrollY = false;
		}
		postRedraw();
	}

	public final Chart getChart() {
		return this.chart;
	}

	/**
	 * Queues a ChartInvalidator on the Handler created with this view.
	 */
	public final void postRedraw() {
		handler.post(new ChartInvalidator(this));
	}

	/**
	 * Returns the drawing scale from onDraw, not View's own transform scale.
	 */
	@Override
	public float getScaleX()
	{
	    return scaleX;
	}

	@Override
	public float getScaleY()
	{
	    return scaleY;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// One fling step per frame: decay the velocity, pan by it, then stop once both axes round
		// to zero.
		if (isFlinging) {
			ChartRect plotArea = renderer.getRenderInfo().getPlotArea();
			velocityX = (friction * velocityX);
			velocityY = (friction * velocityY);
			double plotWidth = plotArea.bounds.width();
			double plotHeight = plotArea.bounds.height();
			if (dragPoint != null)
				panChart(dragPoint, velocityX, velocityY, plotWidth, plotHeight);
			// Velocities under 0.1 in size snap to zero so the decay ends.
			if ((velocityX < 0.1D) && (velocityX > -0.1D))
				velocityX = 0.0D;
			if ((velocityY < 0.1D) && (velocityY > -0.1D))
				velocityY = 0.0D;
			if ((velocityX == 0.0D) && (velocityY == 0.0D))
				this.isFlinging = false;
		}
		ChartSize chartSize = this.viewSize;
		ChartPadding chartPadding = this.padding;
		// With the zero padding from onSizeChanged, this rectangle covers the whole view.
		ChartRect chartRect = new ChartRect(
				chartPadding.getLeft(),
				chartPadding.getTop(),
				chartSize.width
					- chartPadding.getLeft()
					- chartPadding.getRight(),
				chartSize.height
					- chartPadding.getTop()
					- chartPadding.getBottom()
				);
		double width = chartRect.bounds.width();
		double height = chartRect.bounds.height();
		this.scaleX = 1.0F;
		this.scaleY = 1.0F;
		// Example: a 2048-pixel width gives scaleX 2.0 and is drawn at 1024; a 5-pixel width gives
		// scaleX 0.5 and is drawn at 10. A touch at x 1000 with scaleX 2 maps to 500.
		if (width < this.minWidth) {
			this.scaleX = ((float) (width / this.minWidth));
			width = this.minWidth;
		} else if (width > this.maxWidth) {
			this.scaleX = ((float) (width / this.maxWidth));
			width = this.maxWidth;
		}
		if (height < this.minHeight) {
			this.scaleY = ((float) (height / this.minHeight));
			height = this.minHeight;
		} else if (height > this.maxHeight) {
			this.scaleY = ((float) (height / this.maxHeight));
			height = this.maxHeight;
		}
		ChartRect drawRect = new ChartRect(0.0D, 0.0D, width, height);
		if (chart != null)
			chart.draw(canvas, drawRect, touchPoint, renderer);
		// The touch point is cleared after drawing, so the chart sees it for one frame only.
		touchPoint = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Padding is always zero here; onDraw depends on both fields being set.
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		padding = new ChartPadding(0.0D, 0.0D, 0.0D, 0.0D);
		viewSize = new ChartSize(w, h);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Always returns true, so the view keeps getting the rest of the gesture.
		super.onTouchEvent(motionEvent);
		int action = motionEvent.getAction();
		int pointerCount = motionEvent.getPointerCount();
		boolean allowX = canScrollX;
		boolean allowY = canScrollY;
		touchPoint = new PointF(motionEvent.getX() / scaleX, motionEvent.getY() / scaleY);
		if (renderer != null)
			renderer.getChartIndex();
		switch (action & MotionEvent.ACTION_MASK) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			Log.i("TouchEvent", "ACTION_DOWN");
			// A pinch or drag starts only if none is in progress; two pointers start a pinch, one
			// starts a drag.
			if ((pointerCount == 2) && (pinchState == null)) {
				updatePinchState(motionEvent);
			} else if ((pointerCount == 1) && (dragState == null)) {
				updateDragState(motionEvent);
			}
			handleTapDown(motionEvent);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			Log.i("TouchEvent", "ACTION_UP");
			// The pointer count on an up event still includes the lifting pointer. Lifting from
			// two or fewer pointers clears both gesture states.
			if (pointerCount <= 2) {
				pinchState = null;
				dragState = null;
			}
			if (pointerCount <= 1)
				dragState = null;
			// On a single-pointer lift, a quick second tap resets domain and range zoom on a
			// pannable, zoomable model and stops any fling. A slower lift starts a fling with the
			// last move's velocity.
			if (pointerCount == 1) {
				currentTapTime = System.currentTimeMillis();
				// a second tap within 400 ms counts as a double tap
				if (currentTapTime - lastTapTime < 400L) {
					if ((chart != null) && (chart.getModel() instanceof PannableModel)) {
						PointF focus;
						if (chart.getModel() != null) {
							ChartModel model = chart.getModel();
							if ((model instanceof ZoomableModel)) {
								ZoomableModel zoomableModel = (ZoomableModel) model;
								if (focusPoint != null)
									focus = focusPoint;
								else
									focus = new PointF();
								renderer.getRenderInfo();
								zoomableModel.resetDomainZoom();
							}
							ChartModel nextModel = chart.getModel();
							if ((nextModel instanceof ZoomableModel)) {
								ZoomableModel zoomableModel = (ZoomableModel) nextModel;
								if (focusPoint != null)
									focus = focusPoint;
								else
									focus = new PointF();
								renderer.getRenderInfo();
								zoomableModel.resetRangeZoom();
							}
						}
						zoom = 1.0F;
						isFlinging = false;
					}
				} else {
					isFlinging = true;
					invalidate();
				}
				// Every single-pointer lift becomes the reference time for the next one.
				lastTapTime = currentTapTime;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			Log.i("TouchEvent", "ACTION_MOVE");
			if ((pointerCount == 1) && (dragState != null)) {
				boolean panX = allowX;
				boolean panY = allowY;
				if ((axisMode == AxisMode.VERTICAL)) {
					panX = allowY;
					panY = allowX;
				}
				// Travel is measured from the drag origin, which moves after each pan.
				boolean movedX = ((panX)
						&& (Math.abs(motionEvent.getX(0) - dragState.x) >= touchSlop));
				boolean movedY = ((panY)
						&& (Math.abs(motionEvent.getY(0) - dragState.y) >= touchSlop));
				if ((movedX) || (movedY)) {
					ChartRect plotArea = renderer.getRenderInfo().getPlotArea();
					double width = plotArea.bounds.width();
					double height = plotArea.bounds.height();
					double deltaX = 0.0D;
					double deltaY = 0.0D;
					// With one axis allowed, the other delta stays 0. Deltas are origin minus
					// current, so a finger moving right gives a negative deltaX.
					if (!panY) {
						deltaX = dragState.x - motionEvent.getX(0);
					} else if (!panX) {
						deltaY = dragState.y - motionEvent.getY(0);
						deltaX = 0.0D;
					} else {
						deltaX = dragState.x - motionEvent.getX(0);
						deltaY = dragState.y - motionEvent.getY(0);
					}
					// The last pan's delta is kept as the velocity a later lift flings with.
					velocityX = deltaX;
					velocityY = deltaY;
					dragPoint = new PointF(motionEvent.getX(0), motionEvent.getY(0));
					panChart(dragPoint, deltaX, deltaY, width, height);
					updateDragState(motionEvent);
				}
			} else if ((pointerCount == 2) && (pinchState != null)) {
				PointF midPoint = new PointF(0.5F * (motionEvent.getX(0) + motionEvent.getX(1)),
						0.5F * (motionEvent.getY(0) + motionEvent.getY(1)));
				double distance = Math.sqrt(Math.pow(motionEvent.getX(0)
						- motionEvent.getX(1), 2.0D)
						+ Math.pow(motionEvent.getY(0) - motionEvent.getY(1), 2.0D));
				double previousDistance = pinchState.distance;
				ChartModel chartModel = chart.getModel();
				renderer.getRenderInfo();
				if ((chartModel instanceof ZoomableModel)) {
					// Factor is previous over current distance: fingers spreading from 100 to 125
					// give 0.8. A step that would take zoom outside 0.1 to 10 is skipped whole,
					// not clamped.
					float factor = (float) (previousDistance / distance);
					if ((zoom * factor < 10.0F) && (zoom * factor > 0.1F)) {
						zoom *= factor;
						ZoomableModel zoomableModel = (ZoomableModel) chartModel;
						zoomableModel.zoomDomain(factor);
						zoomableModel.zoomRange(factor);
					}
				}
				invalidate();
				// The distance is refreshed so the next factor is measured from this move.
				updatePinchState(motionEvent);
			}
			// Any move ends a running fling.
			this.isFlinging = false;
		}
		return true;
	}
}
