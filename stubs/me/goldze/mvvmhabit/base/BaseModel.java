// Stand-in for MVVMHabit's BaseModel: the base of the app's data repositories.
package me.goldze.mvvmhabit.base;

public class BaseModel {
}
