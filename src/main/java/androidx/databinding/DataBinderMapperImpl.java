package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil looks for: the common module's mapper, and the
 * app's own (com.velvelix.dnp.DataBinderMapperImpl, found by name, with its dependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dranerio.common.DataBinderMapperImpl());
    addMapper("com.velvelix.dnp");
  }
}
