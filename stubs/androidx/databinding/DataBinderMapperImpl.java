package androidx.databinding;

/**
 * The class that DataBindingUtil instantiates by this exact name (the data binding compiler
 * generates it into every app): the app's own mapper, which pulls in its dependencies' mappers.
 * The app's mapper is added by name, so that the build goes on while it is left out
 * (tools/left-out.txt).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.privalio.DataBinderMapperImpl");
    }
}
