package app.ui;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class ItemSource {

    public static ItemSource create(List<Item> value) {
        return new AutoItemList(value);
    }

    public abstract List<Item> getItems();

    public static Built builder() {
        BuilderImpl builder = new BuilderImpl();
        builder.setFactory(ItemFactory.INSTANCE);
        builder.setEnabled(true);
        return builder.build();
    }
}
