// Stand-in for MVVMHabit (me.goldze.mvvmhabit): the error every request chain gets after
// RxUtils.exceptionTransformer(), with a message fit to show the user.
package me.goldze.mvvmhabit.http;

public class ResponseThrowable extends Exception {

    public String message;

    public ResponseThrowable(Throwable cause, String message) {
        super(message, cause);
        this.message = message;
    }
}
