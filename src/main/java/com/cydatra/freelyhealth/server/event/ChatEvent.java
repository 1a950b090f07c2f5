/*
 * Event holding chat message text and an image-paths string, both exposed as public fields and
 * through getters and setters. The only constructor requires both values.
 */
package com.cydatra.freelyhealth.server.event;

public class ChatEvent {
    public String content;
    public String  imagepaths;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagepaths() {
        return imagepaths;
    }

    public void setImagepaths(String imagepaths) {
        this.imagepaths = imagepaths;
    }

    public ChatEvent(String content, String imagepaths) {
        this.content = content;
        this.imagepaths = imagepaths;
    }

    /**
     * For content hi and null paths it prints ChatEvent{content='hi', imagepaths='null'}.
     */
    @Override
    public String toString() {
        return "ChatEvent{" +
                "content='" + content + '\'' +
                ", imagepaths='" + imagepaths + '\'' +
                '}';
    }
}
