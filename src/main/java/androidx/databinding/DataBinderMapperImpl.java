/*
 * Builds the merged mapper that the data-binding runtime consults, and registers the app module's
 * mapper as its only delegate.
 */
package androidx.databinding;

/**
 * The app-level mapper that the data-binding runtime loads by name: it hands on to the mapper of
 * the app module (and, through it, to the mappers that one depends on).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.vallavio.game.twentyfortyenght.DataBinderMapperImpl());
    }
}
