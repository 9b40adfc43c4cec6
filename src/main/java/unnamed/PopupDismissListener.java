package unnamed;

/**
 * Type of QuickActionPopup's dismiss listener field. Nothing sets the field, so it has no members.
 */
public interface PopupDismissListener {
}
