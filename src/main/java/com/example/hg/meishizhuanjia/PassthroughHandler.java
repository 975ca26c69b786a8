package com.example.hg.meishizhuanjia;

import network.JsonReplyHandler;

/**
 * Forwards every callback to the base handler and adds no behaviour of its own.
 */
class PassthroughHandler extends JsonReplyHandler {
    final RecipeApi owner;

    PassthroughHandler(RecipeApi api) {
        this.owner = api;
    }
}
