/*
 * Base type for dated money entries, with an id, a time, an amount, a category and a comment.
 * Instances order by date through compareTo.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Comparable is raw, so compareTo accepts any Object and casts it itself.
 */
public abstract class Transaction implements Comparable {
	protected long id;
	protected long dateMillis;
	protected float amount;
	protected long categoryId;
	protected String comment;

	public float getAmount() {
		return this.amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public long getCategoryId() {
		return this.categoryId;
	}

	public void setDateMillis(long dateMillis) {
		this.dateMillis = dateMillis;
	}

	public String getComment() {
		return this.comment;
	}

	public void setId(long id) {
		this.id = id;
	}

	@Override
	public int compareTo(Object another) {
		Transaction other = (Transaction) another;
		return getDate().compareTo(other.getDate());
	}

	/**
	 * Builds a Date for the instant in dateMillis by way of a Calendar in the default time zone.
	 */
	public Date getDate() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dateMillis);
		return c.getTime();
	}

	public long getDateMillis() {
		return dateMillis;
	}

	public long getId() {
		return this.id;
	}
}
