package app.ui;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** A kotlinx.coroutines.Job under a shrunk name; a.do__2 is Job.cancel with its default cause. */
public final class pi1 {
    public final Job job;

    public pi1(Job job) {
        this.job = job;
    }

    public static final class a {
        private a() {
        }

        public static void do__2(pi1 job, CancellationException cause, int mask, Object unused) {
            job.job.cancel((mask & 1) != 0 ? null : cause);
        }
    }
}
