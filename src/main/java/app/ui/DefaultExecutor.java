package app.ui;

import androidx.arch.core.executor.DefaultTaskExecutor;

/** {@link DefaultTaskExecutor} under the name the decompiled code uses. */
public class DefaultExecutor extends DefaultTaskExecutor {
}
