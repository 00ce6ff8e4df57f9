package vn.pridenia.api;

/**
 * The server's answer: error tells whether the call failed, message says why.
 */
public class BaseResponse<T> {
    private Boolean error;
    private String message;
    private T data;

    public Boolean getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
