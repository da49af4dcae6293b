package androidx.databinding;

/** The mapper DataBindingUtil creates, as the data-binding compiler generates it: it adds the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calsavia.socienta.DataBinderMapperImpl());
  }
}
