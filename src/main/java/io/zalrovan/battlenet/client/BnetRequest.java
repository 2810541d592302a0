package io.zalrovan.battlenet.client;

import io.zalrovan.battlenet.client.repository.BnetRepository;

import java.util.Locale;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * container for everything we need for a request
 */
@Getter
@AllArgsConstructor
public class BnetRequest {
    private final BnetClientConfiguration bnetClientConfiguration;
    private final BnetRepository repository;
    private final Locale locale;

    /**
     * Configures the repository with the client configuration and locale of this request
     */
    public BnetRepository buildRepository(){
        // Configures and returns the same repository instance, not a copy, so requests sharing one
        // repository share its last settings.
        repository.setClient(this.bnetClientConfiguration);
        repository.setLocale(this.locale);
        return repository;
    }
}
