/*
 * Keeps a non-null name and, on each create call, builds a new MoveHistory from that name and the
 * given non-null ContextProvider; getDispatcher hands back ContextProvider.getDefault().
 */
package app.ui;

public final class NamedFactory {
	public final String name;

	public NamedFactory(String name) {
		Preconditions2.checkNotNullParameter(name, Strings.decode(""));
		this.name = name;
	}

	public final MoveHistory create(ContextProvider provider) {
		Preconditions2.checkNotNullParameter(provider, Strings.decode(""));
		return new MoveHistory(this.name, provider);
	}
	public final ContextProvider getDispatcher() {
		return ContextProvider.getDefault();
	}
}
