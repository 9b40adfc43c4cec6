/*
 * Category type for income, built the same way as the expense category, with its own private id,
 * name and amount.
 */
package unnamed;

public final class IncomeCategory extends Category {
	/**
	 * These fields hide Category's protected fields. Only the overridden accessors below read or
	 * write them.
	 */
	private long id;
	private String name;
	private float amount;

	public IncomeCategory() {
	}

	/**
	 * A new category starts with amount 0 and id 0; setId gives it a real id.
	 */
	public IncomeCategory(String name) {
		this.name = name;
		this.amount = 0;
	}

	@Override
	public final long getId() {
		return id;
	}

	@Override
	public final void setId(long id) {
		this.id = id;
	}

	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final float getAmount() {
		return amount;
	}

	@Override
	public final void setAmount(float amount) {
		this.amount = amount;
	}
}
