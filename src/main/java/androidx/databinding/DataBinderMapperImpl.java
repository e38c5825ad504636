/*
 * Adds the app's generated binding mapper to the merged mapper, so lookups for the app's layouts
 * reach it.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (a build with data binding normally writes it).
 * It joins the app's mapper, which in turn names the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.telvelia.vortex.DataBinderMapperImpl());
  }
}
