/*
 * Wraps Retrofit's stock Jackson converter factory around an ObjectMapper configured here with the
 * Kotlin module and lenient handling of unknown properties. Both converter methods forward to that
 * delegate, so this class adds only the mapper setup. Instances come only from Builder, whose
 * optional handler lets unparsable date values deserialize as null.
 */
package com.meltarix.portal.android.lib.retrofit.converter.converter;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Jackson converter for Retrofit. Unknown JSON fields are ignored.
 */
public final class JacksonConverterFactory extends Converter.Factory {

    private final retrofit2.converter.jackson.JacksonConverterFactory delegate;

    /**
     * Private, so the only way to get an instance is Builder.build().
     */
    private JacksonConverterFactory(ObjectMapper objectMapper) {
        delegate = retrofit2.converter.jackson.JacksonConverterFactory.create(objectMapper);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    public static class Builder {

        private boolean dateDeserializationProblemHandler;

        /**
         * When enabled, a date value that cannot be parsed becomes null instead of failing the
         * whole response.
         */
        public Builder enableDateDeserializationProblemHandler(boolean enable) {
            dateDeserializationProblemHandler = enable;
            return this;
        }

        public JacksonConverterFactory build() {
            // KotlinModule lets Jackson build Kotlin data classes through their constructors,
            // including parameter defaults.
            ObjectMapper objectMapper = new ObjectMapper()
                    .registerModule(new KotlinModule.Builder().build())
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            // The handler is off by default and is added only when enabled.
            if (dateDeserializationProblemHandler) {
                objectMapper.addHandler(new DateProblemHandler());
            }
            return new JacksonConverterFactory(objectMapper);
        }
    }

    private static class DateProblemHandler extends DeserializationProblemHandler {

        @Override
        public Object handleWeirdStringValue(DeserializationContext context, Class<?> targetType,
                                             String valueToConvert, String failureMsg) {
            // For a Date target null becomes the field's value; for any other type NOT_HANDLED
            // hands the problem back to Jackson, which then fails. isAssignableFrom also matches
            // Date subclasses such as java.sql.Timestamp.
            return Date.class.isAssignableFrom(targetType) ? null : NOT_HANDLED;
        }

        @Override
        public Object handleWeirdNumberValue(DeserializationContext context, Class<?> targetType,
                                             Number valueToConvert, String failureMsg) {
            // The same rule for a number that cannot be turned into the target type.
            return Date.class.isAssignableFrom(targetType) ? null : NOT_HANDLED;
        }
    }
}
