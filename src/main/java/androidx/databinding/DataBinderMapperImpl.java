package androidx.databinding;

/** What the data binding compiler generates into the app: hands on to the app's own mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ralnelor.a.chebaoyi.DataBinderMapperImpl());
  }
}
