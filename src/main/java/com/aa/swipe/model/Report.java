/*
 * Describes a block or report action against a user, together with its concern and an optional
 * message id.
 */
package com.aa.swipe.model;

public class Report extends BaseModel {
    /**
     * Equals the -1 that the three-argument constructor passes, and it marks a report that is not
     * tied to any message.
     */
    public static final int NO_MESSAGE_ID = -1;
    public static final String DEFAULT_USER_ID = "DEFAULT_USER_ID";

    public Concern getConcern() {
        return this.concern;
    }

    public int getMessageId() {
        return this.messageId;
    }

    public Type getType() {
        return this.type;
    }

    public String getUserId() {
        return this.userId;
    }

    public static enum Type {
        BLOCK,
        REPORT
    }

    private Concern concern;
    private int messageId;
    private Type type;
    private String userId;

    public Report(Type type, String userId, Concern concern, int messageId) {
        this.type = type;
        this.userId = userId;
        this.concern = concern;
        this.messageId = messageId;
    }

    public Report(Type type, String userId, Concern concern) {
        this(type, userId, concern, -1);
    }

    /**
     * Builds a REPORT placeholder for DEFAULT_USER_ID through the three-argument constructor, so
     * its message id is NO_MESSAGE_ID.
     */
    public static Report defaultReport() {
        return new Report(Type.REPORT, "DEFAULT_USER_ID", new Concern(2048, "DEFAULT_USER_ID"));
    }
}
