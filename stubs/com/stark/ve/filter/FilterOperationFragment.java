// Stand-in for the stark video editor (com.stark.ve): the filter panel and the filter chosen in it.
package com.stark.ve.filter;

import androidx.fragment.app.Fragment;
import filter.FilterItem;

public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
}
