package app.ui;

import androidx.arch.core.executor.DefaultTaskExecutor;

/** The task executor AppTaskExecutor hands work to by default: androidx's {@link DefaultTaskExecutor}. */
public class DefaultExecutor extends DefaultTaskExecutor {
}
