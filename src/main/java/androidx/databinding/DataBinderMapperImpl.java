package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name; as the data-binding compiler writes it, it hands on to
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
