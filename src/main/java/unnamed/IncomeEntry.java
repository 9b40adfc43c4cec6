/*
 * Income transaction with the same fields and behaviour as the expense entry. Each accessor reads
 * its own private fields instead of Transaction's protected ones. Transaction.compareTo calls the
 * overridden getDate, so income entries sort by their own dateMillis. They can also be compared
 * with expense entries.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class IncomeEntry extends Transaction {
	/**
	 * These private fields hide the same-named protected fields in Transaction. Those inherited
	 * fields are never written through this class.
	 */
	private long id;
	private long dateMillis;
	private float amount;
	private long categoryId;
	private String comment;

	public IncomeEntry() {
	}

	/**
	 * Leaves id at 0 until setId is called.
	 */
	public IncomeEntry(long dateMillis, float amount, long categoryId, String comment) {
		this.dateMillis = dateMillis;
		this.amount = amount;
		this.categoryId = categoryId;
		this.comment = comment;
	}

	@Override
	public final float getAmount() {
		return amount;
	}

	@Override
	public final void setAmount(float amount) {
		this.amount = amount;
	}

	@Override
	public final void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public final void setComment(String comment) {
		this.comment = comment;
	}

	@Override
	public final long getCategoryId() {
		return categoryId;
	}

	@Override
	public final void setDateMillis(long dateMillis) {
		this.dateMillis = dateMillis;
	}

	@Override
	public final String getComment() {
		return comment;
	}

	@Override
	public final void setId(long id) {
		this.id = id;
	}

	/**
	 * Turns dateMillis into a Date through a Calendar; the resulting instant equals dateMillis.
	 */
	@Override
	public final Date getDate() {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(dateMillis);
		return c.getTime();
	}

	@Override
	public final long getDateMillis() {
		return dateMillis;
	}

	@Override
	public final long getId() {
		return id;
	}
}
