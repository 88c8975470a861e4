package com.app.main.loveframegrid.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage of numPhoto ItemView cells in nested LinearLayouts. Each layout is written as
 * "(...)" for a row of items side by side or "[...]" for items stacked; an item is a weight digit,
 * alone for a cell or followed by a bracketed group.
 */
public class GridView {
    /**
     * Row numPhoto − 1 holds the layouts for numPhoto cells. "(21[111])" is a cell of weight 2
     * beside a stack of three that takes a third of the width.
     */
    private static final String[][] LAYOUTS = {
            {"[1]"},
            {"(11)", "[11]", "(21)", "[12]"},
            {"(111)", "[111]", "(11[11])", "(1[11]1)", "[11(11)]", "[1(11)1]"},
            {"[1(11)1(11)]", "(1111)", "[1111]", "(21[111])", "[21(111)]", "(1[111]2)", "[1(111)2]"},
            {"[1(11)1(111)]", "[1(111)1(11)]", "(1[11]1[111])", "(1[111]1[11])", "(11111)", "[11111]",
                    "(21[1111])", "[21(1111)]", "[1(11)11(11)]", "(1[11]11[11])", "(1[1(11)1(11)]1)", "[1(11)1(11)1]"},
            {"[1(11)1(11)1(11)]", "(1[111]1[111])", "[1(111)1(111)]", "(1[11]1[11]1[11])", "(111111)", "[111111]",
                    "[2(21[11])1(111)]", "(2[21(11)]1[111])", "[1(111)2(1[11]2)]", "(21[11111])", "[21(11111)]"},
            {"[1(111)1(1111)]", "[1(1111)1(111)]", "(1[111]1[1111])", "(1[1111]1[111])", "[1(11)1(111)1(11)]",
                    "[1(111)11(111)]", "(1[11]1[111]1[11])", "(1[111]11[111])", "(1111111)", "[1111111]",
                    "(21[111111])", "[21(111111)]", "[1(11)1(11)1(111)]", "[1(111)1(11)1(11)]", "[1(11)1(11)1(11)1]",
                    "(1[11]1[11]1[111])", "(1[111]1[11]1[11])", "[2(21[11])1(1111)]", "(2[21(11)]1[1111])"},
            {"[1(1111)1(1111)]", "(1[1111]1[1111])", "[1(11)1(11)1(11)1(11)]", "(1[11]1[11]1[11]1[11])",
                    "[1(111)1(11)1(111)]", "(1[111]1[11]1[111])", "[1(1111)2(1[11]1[11])]", "(21[1111111])",
                    "[21(1111111)]"},
            {"[1(111)1(111)1(111)]"}
    };

    public View view;
    public List<ItemView> itemViews = new ArrayList<>();
    private Activity activity;
    private int borderSize;

    public GridView(Activity activity, int numPhoto, int type, int borderSize, int borderColor) {
        this.activity = activity;
        this.borderSize = borderSize;
        // numPhoto must be 1 to 9 and type an index within its row, or the lookup throws.
        String layout = LAYOUTS[numPhoto - 1][type];
        // The first bracket sets the root's orientation; fill starts just after it.
        LinearLayout root = group(layout.charAt(0));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fill(root, layout, 1);
        view = root;
        // Runs after view is set, since it colours that view.
        setBorderColor(borderColor);
    }

    private LinearLayout group(char bracket) {
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(bracket == '(' ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return linearLayout;
    }

    /**
     * Adds the items of a group up to its closing bracket, and returns the index after it.
     */
    private int fill(LinearLayout parent, String layout, int i) {
        boolean horizontal = parent.getOrientation() == LinearLayout.HORIZONTAL;
        // Size 0 along the orientation lets the weights share the space; the cross axis fills.
        int w = horizontal ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
        int h = horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        // The layout must be balanced, since nothing checks for the end of the string.
        while (layout.charAt(i) != ')' && layout.charAt(i) != ']') {
            // Weights are single digits: '2' gives 2.
            float weight = layout.charAt(i++) - '0';
            char next = layout.charAt(i);
            // A digit followed by a bracket weights that group rather than making a cell.
            if (next == '(' || next == '[') {
                LinearLayout child = group(next);
                child.setLayoutParams(new LinearLayout.LayoutParams(w, h, weight));
                parent.addView(child);
                // Resumes after the group's closing bracket.
                i = fill(child, layout, i + 1);
            } else {
                ItemView itemView = new ItemView(activity, w, h, weight);
                // Every cell pads all sides by borderSize, so borderSize 4 shows 8 between
                // neighbours and 4 at the outer edge.
                itemView.setPadding(borderSize, borderSize, borderSize, borderSize);
                parent.addView(itemView);
                // itemViews follows the string's reading order, depth first.
                itemViews.add(itemView);
            }
        }
        // i is on the closing bracket here; the root's return value is unused.
        return i + 1;
    }

    public void setBorderSize(int size) {
        for (ItemView itemView : itemViews) {
            itemView.setBorderSize(size);
        }
    }

    /**
     * The colour sits behind the cells, so it shows through their border padding.
     */
    public void setBorderColor(int color) {
        view.setBackgroundColor(color);
    }

    /**
     * Makes the grid a preview: no plus icons, and its cells leave taps to the grid's own view.
     */
    public void setHideAddButton() {
        for (ItemView itemView : itemViews) {
            itemView.addView.setVisibility(View.GONE);
            itemView.setClickable(false);
        }
    }
}
