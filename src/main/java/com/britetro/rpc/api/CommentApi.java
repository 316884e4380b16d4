package com.britetro.rpc.api;

/**
 * The server's comments, served under the handler name "commentApi". The app calls none of its
 * methods yet.
 */
public interface CommentApi {
}
