package androidx.databinding;

/** The root mapper that DataBindingUtil loads; the data-binding compiler generates it in an app. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new greg.io.care_app_android.DataBinderMapperImpl());
  }
}
