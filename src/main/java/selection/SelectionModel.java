package selection;

/** Single selection: the selected position, -1 when none. */
public final class SelectionModel {
    public int selectedPosition = -1;

    public void select(int position) {
        selectedPosition = position;
    }

    public void deselect(int position) {
        if (selectedPosition == position) {
            selectedPosition = -1;
        }
    }
}
