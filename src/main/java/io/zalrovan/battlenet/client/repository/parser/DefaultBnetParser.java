package io.zalrovan.battlenet.client.repository.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.zalrovan.battlenet.client.domain.BnetResponse;

import java.util.Date;

/**
 * Parser of the WoW Community raw String responses
 */
public class DefaultBnetParser implements BnetParser {

    @Override
    public BnetResponse parse(String response, Class<? extends BnetResponse> responseType) {

        // Every Date field goes through DateDeserializer.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .create();

        // A null response gives null; malformed JSON throws JsonSyntaxException.
        return gson.fromJson(response, responseType);
    }
}
