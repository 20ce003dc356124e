/*
 * Bridges JSON messages between a web app and native code in a WebView. The page calls
 * postMessage, and parseWebAppData reads the top-level type and hands requests, responses and
 * exception messages to the abstract JSInterfaceListener. Replies go back through
 * postMessageJsCall, which calls window.postMessage in the page. A handshake starts when the page
 * asks to validate its interfaces. The native side answers, then sends its own interface list and
 * records that request's id, so the later RESOLVE or REJECT settles the handshake through
 * ChimeraHandshakeCallback.
 */
package com.meltarix.portal.chimera

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.meltarix.portal.chimera.model.Message
import com.meltarix.portal.chimera.model.Type
import com.meltarix.portal.chimera.model.exception.CommunicationExceptionMessage
import com.meltarix.portal.chimera.model.exception.ExceptionCreator
import com.meltarix.portal.chimera.model.request.CallMethodParameters
import com.meltarix.portal.chimera.model.request.InterfaceModel
import com.meltarix.portal.chimera.model.request.RequestCreator
import com.meltarix.portal.chimera.model.request.RequestMessage
import com.meltarix.portal.chimera.model.request.ValidateInterfacesParameters
import com.meltarix.portal.chimera.model.response.ResponseCreator
import com.meltarix.portal.chimera.model.response.ResponseMessage
import java.io.IOException
import timber.log.Timber

class ChimeraJsInterface(
    private val jsInterface: JSInterfaceListener,
    private val chimeraHandshakeCallback: ChimeraHandshakeCallback,
    private val uuidProvider: RequestUuidProvider = RequestUuidProvider()
) {

    /**
     * Reads the listener's map on every access, so the pending-request ids live in the listener
     * and are shared with anything else that uses it.
     */
    private val sentRequestMap: MutableMap<String, String>
        get() = jsInterface.sentRequestMap

    /**
     * Entry point for the page. Every exception thrown while handling a message is caught here and
     * answered with an exception payload instead of reaching the WebView.
     */
    @JavascriptInterface
    fun postMessage(jsonMessage: String) {
        try {
            parseWebAppData(jsonMessage)
        } catch (e: Exception) {
            Timber.e("exception: ${e.message}")
            // The id is read back only when the text parses. For unparseable JSON, or a message
            // without an id, the error response is tagged "undefined".
            val msgId = if (isValidJson(jsonMessage))
                jsInterface.mapper.readTree(jsonMessage)[PARAM_ID]?.asText() ?: "undefined" else "undefined"
            jsInterface.submitExceptionToSentry(e)
            val createResponseExceptionPayload = ExceptionCreator.createResponseExceptionPayload(
                msgId, e.message ?: "Message is empty"
            )
            jsInterface.postMessageJsCall(createResponseExceptionPayload)
        }
    }

    /**
     * Parses the text only to test it and discards the tree. Any IOException from the mapper
     * counts as invalid.
     */
    private fun isValidJson(json: String): Boolean {
        var valid = false
        try {
            jsInterface.mapper.readTree(json)
            Timber.e("$json is a valid json object")
            valid = true
        } catch (e: IOException) {
            Timber.e("$json isn't a valid json object")
        }
        return valid
    }

    private fun parseWebAppData(jsonMessage: String) {
        val mapper = jsInterface.mapper
        val childNode1 = mapper.readTree(jsonMessage)
        // If the message has no "type" field, the lookup returns null and asText throws.
        // postMessage then reports this as an exception response.
        val type = childNode1[PARAM_TYPE].asText()
        when (Type.parseType(type)) {
            Type.REQUEST -> {
                // Request names other than these two are ignored and get no reply.
                when (childNode1[PARAM_PAYLOAD][PARAM_NAME].asText()) {
                    "VALIDATE_INTERFACES" -> {
                        val parsedData = parseValidateInterfaceRequest(mapper, jsonMessage)
                        val validatedInterfaces = jsInterface.validateWebInterface(parsedData.payload.parameters.interfaces)
                        val validatedInterfacesResponse = ResponseCreator
                                .createValidatedInterfacesResponse(
                                        parsedData.id,
                                        validatedInterfaces)
                        // The validation answer is posted before the native interface request, so
                        // the page receives the two messages in that order.
                        jsInterface.postMessageJsCall(validatedInterfacesResponse)

                        val supportedByNativeAppInterfaces = jsInterface.getSupportedByNativeAppInterfaces()
                        val interfaceRequest = RequestCreator.createInterfacesRequest(
                                uuidProvider.provideUuid(),
                                supportedByNativeAppInterfaces)
                        // Tagging the id lets a later REJECT with this id be recognized as a
                        // failed handshake rather than an ordinary rejected call.
                        sentRequestMap[interfaceRequest.id] = "INTERFACE_LIST"
                        jsInterface.postMessageJsCall(interfaceRequest)
                    }
                    "CALL_METHOD" -> {
                        val parsedData = parseCallMethodRequest(mapper, jsonMessage)
                        with(parsedData.payload.parameters) {
                            // No reply is sent here. The listener gets the request id so it can
                            // answer later.
                            jsInterface.callMethod(parsedData.id, interfaceName, method, parameters)
                        }
                    }
                }
            }

            Type.RESPONSE -> {
                val id = childNode1[PARAM_ID].asText()
                when (childNode1[PARAM_PAYLOAD][PARAM_TYPE].asText()) {
                    "RESOLVE" -> {
                        val parsedData = parseValidateInterfaceResponse(mapper, jsonMessage)
                        jsInterface.setupValidatedInterfacesByWebApp(parsedData.payload.value)
                        chimeraHandshakeCallback.onHandshakeSucceed()
                    }
                    "REJECT" -> {
                        // The parsed value is unused. Parsing only makes a malformed REJECT throw,
                        // so it ends up in postMessage's exception response.
                        parseStringResponse(mapper, jsonMessage)
                        if ("INTERFACE_LIST" == sentRequestMap[id])
                            chimeraHandshakeCallback.onHandshakeFailed()
                    }
                }
                // Runs for every response type, including unknown ones, so each response clears
                // its pending entry whether or not it matched.
                sentRequestMap.remove(id)
            }

            // Exception messages from the page are only logged, and nothing is sent back.
            Type.EXCEPTION -> {
                val parsedData = mapper.readValue(jsonMessage, CommunicationExceptionMessage::class.java)
                Timber.e("postExceptionMessage: $parsedData")
            }

            else -> {}
        }
    }

    private fun parseValidateInterfaceRequest(mapper: ObjectMapper, jsonMessage: String): RequestMessage<ValidateInterfacesParameters> {
        val parsedData = mapper.readValue(
            jsonMessage,
            object : TypeReference<RequestMessage<ValidateInterfacesParameters>>() {}
        )
        Timber.d("PostMessageRequest: $parsedData")
        return parsedData
    }


    private fun parseCallMethodRequest(mapper: ObjectMapper, jsonMessage: String): RequestMessage<CallMethodParameters> {
        val parsedData = mapper.readValue(
            jsonMessage,
            object : TypeReference<RequestMessage<CallMethodParameters>>() {}
        )
        Timber.d("PostMessageRequest: $parsedData")
        return parsedData
    }

    private fun parseValidateInterfaceResponse(mapper: ObjectMapper, jsonMessage: String): ResponseMessage<List<InterfaceModel>> {
        val parsedData = mapper.readValue(
            jsonMessage,
            object : TypeReference<ResponseMessage<List<InterfaceModel>>>() {}
        )
        Timber.d("PostMessageResponse: $parsedData")
        return parsedData
    }

    private fun parseStringResponse(mapper: ObjectMapper, jsonMessage: String): ResponseMessage<String> {
        val parsedData = mapper.readValue(
            jsonMessage,
            object : TypeReference<ResponseMessage<String>>() {}
        )
        Timber.d("PostMessageResponse: $parsedData")
        return parsedData
    }

    /**
     * Supplies the shared mapper and pending-request map, plus the app-specific handlers the
     * dispatcher calls.
     */
    abstract class JSInterfaceListener(private val webView: WebView) {
        /**
         * The Kotlin module lets Jackson build Kotlin classes through their constructors,
         * including ones without a no-argument constructor.
         */
        val mapper: ObjectMapper = ObjectMapper().registerKotlinModule()
        val sentRequestMap = mutableMapOf<String, String>()

        fun postMessageJsCall(message: Message) {
            val messageToJs = mapper.writer().writeValueAsString(message)
            Timber.d("SendMessage: $messageToJs")
            // Methods marked JavascriptInterface run on a background thread, while WebView calls
            // belong on its UI thread, so the evaluation is posted to the view. The serialized
            // JSON is inserted as a JavaScript object literal argument.
            webView.post {
                webView.evaluateJavascript("window.postMessage($messageToJs, window)", null)
            }
        }

        abstract fun callMethod(id: String, interfaceName: String, methodName: String, parameters: Map<String, Any>)
        abstract fun validateWebInterface(interfaces: List<InterfaceModel>): List<InterfaceModel>
        abstract fun setupValidatedInterfacesByWebApp(interfaces: List<InterfaceModel>)
        abstract fun getSupportedByNativeAppInterfaces(): List<InterfaceModel>
        abstract fun submitExceptionToSentry(throwable: Throwable)
    }

    companion object {
        const val NAME = "ChimeraAndroid"
        private const val PARAM_TYPE = "type"
        private const val PARAM_ID = "id"
        private const val PARAM_PAYLOAD = "payload"
        private const val PARAM_NAME = "name"
    }
}
