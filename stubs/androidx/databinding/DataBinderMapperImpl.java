// Stand-in for the mapper that the data binding compiler generates into every app (no such
// compiler here); DataBindingUtil instantiates it by this exact name.
package androidx.databinding;

/**
 * Adds the app's own mapper (com.privalio.DataBinderMapperImpl, built from src/main/java) by its
 * class name; that mapper pulls in its dependencies' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.privalio.DataBinderMapperImpl");
    }
}
