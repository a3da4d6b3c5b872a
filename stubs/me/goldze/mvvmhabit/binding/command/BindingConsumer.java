// Stand-in for MVVMHabit (me.goldze.mvvmhabit): the action of a BindingCommand that takes a value.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
