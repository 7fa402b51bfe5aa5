// Stand-in for the maker's common library (not served): the answer of a request.
package stark.common.base;

import androidx.annotation.Nullable;

public interface ResultCallback<T> {
    void onResult(boolean success, String msg, @Nullable T obj);
}
