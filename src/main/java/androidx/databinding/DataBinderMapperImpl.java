package androidx.databinding;

/**
 * The class the data-binding compiler generates into every app: DataBindingUtil loads exactly this name. It merges
 * the app's own mapper, com.garrivio.novelenders.DataBinderMapperImpl, by name (the runtime takes the package and adds
 * ".DataBinderMapperImpl"), so the binding layer plugs in as it compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper("com.garrivio.novelenders");
    }
}
