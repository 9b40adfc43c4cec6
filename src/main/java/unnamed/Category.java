/*
 * Holds an id, a name and an amount with plain accessors; ExpenseCategory and IncomeCategory
 * extend it and override each accessor.
 */
package unnamed;

public class Category {
	protected long id;
	protected String name;
	protected float amount;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}
}
