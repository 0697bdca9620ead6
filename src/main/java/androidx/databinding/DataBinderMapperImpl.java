package androidx.databinding;

/**
 * The class the data-binding compiler generates into every app: DataBindingUtil loads exactly this name. It merges
 * the app's own mapper, com.garrivio.novelenders.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.garrivio.novelenders.DataBinderMapperImpl());
    }
}
