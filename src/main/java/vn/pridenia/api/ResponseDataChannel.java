package vn.pridenia.api;

import vn.pridenia.objects.Channel;

public class ResponseDataChannel {
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }
}
