/*
 * One value handed back; the permission checks answer through it.
 */
package cn.mibetia.supersdk.open;

public interface SimpleCallback<T> {
    void callback(T data);
}
