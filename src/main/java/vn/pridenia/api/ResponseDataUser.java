package vn.pridenia.api;

import vn.pridenia.objects.User;

public class ResponseDataUser {
    private String token;
    private User user;

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }
}
