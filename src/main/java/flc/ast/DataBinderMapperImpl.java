/*
 * Connects the data binding runtime to this app's layouts. getLayoutId reads a root view's tag and
 * resolves it to an R.layout id by reflection. getDataBinder then builds the binding for that
 * layout: it looks up each named child view with f and passes the results to the binding's
 * constructor. Nothing is cached, so each call walks the view tree again. The array overload and
 * convertBrIdToString answer null for every input.
 */
package flc.ast;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import flc.ast.databinding.ActivityChooseVideoBindingImpl;
import flc.ast.databinding.ActivityFormatPlayBindingImpl;
import flc.ast.databinding.ActivityLinkPlayBindingImpl;
import flc.ast.databinding.ActivityMainBinding;
import flc.ast.databinding.ActivityMoreBindingImpl;
import flc.ast.databinding.ActivityMyCollectBindingImpl;
import flc.ast.databinding.ActivityPlayRecordBindingImpl;
import flc.ast.databinding.ActivityTvRecommendBindingImpl;
import flc.ast.databinding.ActivityVideoDetailBindingImpl;
import flc.ast.databinding.FragmentDateBindingImpl;
import flc.ast.databinding.FragmentPlayBindingImpl;
import flc.ast.databinding.ItemRvAlbumStyleBindingImpl;
import flc.ast.databinding.ItemRvDateStyleBindingImpl;
import flc.ast.databinding.ItemRvLikeStyleBindingImpl;
import flc.ast.databinding.ItemRvNewStyleBindingImpl;
import flc.ast.databinding.ItemRvOneStyleBindingImpl;
import flc.ast.databinding.ItemRvRecordStyle2BindingImpl;
import flc.ast.databinding.ItemRvRecordStyleBindingImpl;
import flc.ast.databinding.ItemRvTabStyleBindingImpl;
import flc.ast.databinding.ItemRvTvRecommendStyleBindingImpl;
import flc.ast.databinding.ItemRvTwoStyleBindingImpl;
import flc.ast.databinding.ItemRvVideoFormatStyleBindingImpl;

/**
 * Creates the binding of each layout from its inflated root, handing the views to the binding's
 * constructor in ascending id order. Layout roots carry the tag "layout/NAME_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Views are handed over by position, not by id, so each case's argument order must follow the
     * constructor's parameter order. Two views of the same type swapped here would still compile
     * and bind the wrong view. A view of the wrong type fails with ClassCastException at the f
     * call that fetched it.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View v, int layoutId) {
        // Every listed layout returns from its own case; any other id leaves the switch and
        // reaches the null below.
        switch (layoutId) {
            case R.layout.activity_choose_video:
                return new ActivityChooseVideoBindingImpl(c, v, f(v, R.id.ivTitleBack), f(v, R.id.ivImage),
                        f(v, R.id.ivConfirm), f(v, R.id.llPreview), f(v, R.id.event1Container),
                        f(v, R.id.recyclerView), f(v, R.id.tvNoVideo));
            case R.layout.activity_format_play:
                return new ActivityFormatPlayBindingImpl(c, v, f(v, R.id.ivTitleBack), f(v, R.id.ivConfirm),
                        f(v, R.id.recyclerView), f(v, R.id.videoPlayer));
            case R.layout.activity_link_play:
                return new ActivityLinkPlayBindingImpl(c, v, f(v, R.id.etLink), f(v, R.id.ivTitleBack),
                        f(v, R.id.ivPlay));
            // This case builds ActivityMainBinding itself rather than an Impl class; that class is
            // concrete, so it can be created directly.
            case R.layout.activity_main:
                return new ActivityMainBinding(c, v, f(v, R.id.tvLinkPlay), f(v, R.id.tvMore), f(v, R.id.tvMyCollect),
                        f(v, R.id.tvTabDate), f(v, R.id.tvTabMine));
            case R.layout.activity_more:
                return new ActivityMoreBindingImpl(c, v, f(v, R.id.ivTitleBack), f(v, R.id.ivMoreHeader),
                        f(v, R.id.refreshLayout), f(v, R.id.event1Container), f(v, R.id.event5Container),
                        f(v, R.id.recyclerView));
            case R.layout.activity_my_collect:
                return new ActivityMyCollectBindingImpl(c, v, f(v, R.id.ivTitleBack), f(v, R.id.ivClear),
                        f(v, R.id.recyclerView), f(v, R.id.tvEmpty));
            case R.layout.activity_play_record:
                return new ActivityPlayRecordBindingImpl(c, v, f(v, R.id.ivTitleBack), f(v, R.id.ivClear),
                        f(v, R.id.event1Container), f(v, R.id.recyclerView), f(v, R.id.tvEmpty));
            case R.layout.activity_tv_recommend:
                return new ActivityTvRecommendBindingImpl(c, v, f(v, R.id.ivTitleBack), f(v, R.id.refreshLayout),
                        f(v, R.id.event1Container), f(v, R.id.event5Container), f(v, R.id.recyclerView));
            case R.layout.activity_video_detail:
                return new ActivityVideoDetailBindingImpl(c, v, f(v, R.id.gsyPlayer), f(v, R.id.rlPlayer));
            case R.layout.fragment_date:
                return new FragmentDateBindingImpl(c, v, f(v, R.id.linMore), f(v, R.id.llTop),
                        f(v, R.id.event1Container), f(v, R.id.event5Container), f(v, R.id.rvClassify),
                        f(v, R.id.recyclerView), f(v, R.id.rvWeek), f(v, R.id.tvDate));
            case R.layout.fragment_play:
                return new FragmentPlayBindingImpl(c, v, f(v, R.id.linCollect), f(v, R.id.llTop),
                        f(v, R.id.event1Container), f(v, R.id.event5Container), f(v, R.id.recyclerView),
                        f(v, R.id.linRecord), f(v, R.id.tvEmpty));
            case R.layout.item_rv_album_style:
                return new ItemRvAlbumStyleBindingImpl(c, v, f(v, R.id.ivAlbum), f(v, R.id.ivSelector),
                        f(v, R.id.tvAlbumTitle));
            case R.layout.item_rv_date_style:
                return new ItemRvDateStyleBindingImpl(c, v, f(v, R.id.ivSelect), f(v, R.id.tvDay), f(v, R.id.tvWeek));
            case R.layout.item_rv_like_style:
                return new ItemRvLikeStyleBindingImpl(c, v, f(v, R.id.ivImage), f(v, R.id.tvName), f(v, R.id.tvScore));
            case R.layout.item_rv_new_style:
                return new ItemRvNewStyleBindingImpl(c, v, f(v, R.id.ivImage), f(v, R.id.tvName), f(v, R.id.tvRating));
            case R.layout.item_rv_one_style:
                return new ItemRvOneStyleBindingImpl(c, v, f(v, R.id.ivCollect), f(v, R.id.ivImage),
                        f(v, R.id.tvName), f(v, R.id.tvRating));
            case R.layout.item_rv_record_style:
                return new ItemRvRecordStyleBindingImpl(c, v, f(v, R.id.ivImage), f(v, R.id.tvDate));
            case R.layout.item_rv_record_style2:
                return new ItemRvRecordStyle2BindingImpl(c, v, f(v, R.id.ivImage), f(v, R.id.tvDate));
            case R.layout.item_rv_tab_style:
                return new ItemRvTabStyleBindingImpl(c, v, f(v, R.id.ivImage), f(v, R.id.ivSelector));
            case R.layout.item_rv_tv_recommend_style:
                return new ItemRvTvRecommendStyleBindingImpl(c, v, f(v, R.id.ivTvRecommendItemCollect),
                        f(v, R.id.ivImage), f(v, R.id.tvDesc), f(v, R.id.tvName), f(v, R.id.tvScore),
                        f(v, R.id.tvCount));
            case R.layout.item_rv_two_style:
                return new ItemRvTwoStyleBindingImpl(c, v, f(v, R.id.ivCollect), f(v, R.id.ivImage),
                        f(v, R.id.tvName), f(v, R.id.tvScore), f(v, R.id.tvCount));
            case R.layout.item_rv_video_format_style:
                return new ItemRvVideoFormatStyleBindingImpl(c, v, f(v, R.id.iv_logo), f(v, R.id.tv_name));
        }
        // Reached for any layout id with no case above.
        return null;
    }

    /**
     * Answers null for every layout and every array of roots, so a layout inflated with several
     * root views never gets a binding from this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent c, View[] views, int layoutId) {
        // no layout has a <merge> root
        return null;
    }

    /**
     * Both checks together make the later substring safe. A tag that passes them is at least nine
     * characters long, because index 6 of "layout/" is '/', not the '_' of the suffix. So the
     * start index 7 never passes the end index, length minus 2.
     */
    @Override
    public int getLayoutId(String tag) {
        // "layout/item_rv_two_style_0" -> R.layout.item_rv_two_style
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            // Zero is the answer for a null tag or any tag outside the layout/NAME_0 pattern.
            return 0;
        }
        try {
            // Index 7 skips "layout/" and length minus 2 drops "_0". The remaining name is looked
            // up as a public field of R.layout and read with a null receiver, because the field is
            // static. For "layout/_0" the name is empty, so getField throws and the catch below
            // returns 0.
            return R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
        } catch (ReflectiveOperationException e) {
            // Any name with no matching field in R.layout, or a field that cannot be read, ends
            // here with 0.
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // Gives null for every id; no id is turned into a name here.
        return null;
    }

    /**
     * Generic, so each result takes the type of the constructor parameter it fills. findViewById
     * searches root and its descendants and yields null when no view has the id, and that null is
     * passed on unchanged.
     */
    private static <T extends View> T f(View root, int id) {
        return root.findViewById(id);
    }
}
