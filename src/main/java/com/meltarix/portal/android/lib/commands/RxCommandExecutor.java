/*
 * Runs Command and CompletableCommand work off the main thread with RxJava: each execute call
 * subscribes at once, runs the work on the io scheduler and delivers the outcome on the Android
 * main thread. Calls without an error handler log failures through LogErrorAction, tagged with the
 * command's class name.
 */
package com.meltarix.portal.android.lib.commands;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Runs commands on the io scheduler and hands their results to the main thread.
 */
public class RxCommandExecutor {

    public void execute(CompletableCommand command) {
        // The empty action makes completion a no-op while errors are still logged.
        execute(command, () -> { });
    }

    public void execute(CompletableCommand command, Action onComplete) {
        asyncObservable(command)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onComplete, new LogErrorAction(command));
    }

    public <T> void execute(Command<T> command, Consumer<T> onSuccess) {
        execute(command, onSuccess, new LogErrorAction(command));
    }

    /**
     * A command that answers null completes without calling onSuccess.
     */
    public <T> void execute(Command<T> command, Consumer<T> onSuccess, Consumer<Throwable> onError) {
        // doCommand runs inside fromCallable on an io thread, and a thrown CommandException
        // reaches onError.
        Maybe.fromCallable(command::doCommand)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess, onError);
    }

    public Completable asyncObservable(CompletableCommand command) {
        // Nothing runs until the caller subscribes, and without observeOn the outcome arrives on
        // the io thread.
        return Completable.fromAction(command::doCommand)
                .subscribeOn(Schedulers.io());
    }

    public static class LogErrorAction implements Consumer<Throwable> {

        private final String source;

        public LogErrorAction(Object source) {
            // Only the command's simple class name is kept for the log line, not the command
            // itself.
            this.source = source.getClass().getSimpleName();
        }

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "Command failed in %s", source);
        }
    }
}
