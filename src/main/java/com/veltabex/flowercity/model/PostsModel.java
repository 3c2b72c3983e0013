package com.veltabex.flowercity.model;

/**
 * A circle post; no screen reads its fields.
 */
public class PostsModel {
}
