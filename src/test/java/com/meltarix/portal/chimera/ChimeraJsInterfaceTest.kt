/*
 * Drives the JavaScript bridge with raw JSON messages as the web page would post them, and records
 * what reaches the listener and the handshake callback. A VALIDATE_INTERFACES request makes the
 * bridge send its own INTERFACE_LIST request under the id from the UUID provider and track it in
 * the listener's sentRequestMap. The web side's RESPONSE with that id then resolves or rejects the
 * handshake, and a rejection clears the entry. CALL_METHOD requests are unpacked into interface,
 * method and parameters, and a request that cannot be unpacked goes to the error reporter instead
 * of the listener.
 */
package com.meltarix.portal.chimera

import android.webkit.WebView
import com.meltarix.portal.chimera.model.request.InterfaceModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChimeraJsInterfaceTest {

    private val webView = WebView(RuntimeEnvironment.getApplication())
    private var handshakeFailed = false
    private var handshakeSucceeded = false
    private var calledMethod: String? = null
    private var reportedError: Throwable? = null

    /**
     * The listener only records what it receives in the test's fields, and validateWebInterface
     * accepts every interface unchanged, so only the web side's response decides the handshake.
     */
    private val listener = object : ChimeraJsInterface.JSInterfaceListener(webView) {
        override fun callMethod(id: String, interfaceName: String, methodName: String, parameters: Map<String, Any>) {
            // Renders the call as interface.method(folder), so one string assertion covers all
            // three parts of the dispatched call.
            calledMethod = "$interfaceName.$methodName(${parameters["folder"]})"
        }
        override fun validateWebInterface(interfaces: List<InterfaceModel>) = interfaces
        override fun setupValidatedInterfacesByWebApp(interfaces: List<InterfaceModel>) {}
        override fun getSupportedByNativeAppInterfaces() = listOf(InterfaceModel("mail", "1"))
        override fun submitExceptionToSentry(throwable: Throwable) {
            reportedError = throwable
        }
    }

    private val callback = object : ChimeraHandshakeCallback {
        override fun onHandshakeSucceed() { handshakeSucceeded = true }
        override fun onHandshakeFailed() { handshakeFailed = true }
    }

    private val uuidProvider = object : RequestUuidProvider() {
        // A fixed id lets the tests address the bridge's own request as app-1 in the RESPONSE
        // messages they post.
        override fun provideUuid() = "app-1"
    }

    private val bridge = ChimeraJsInterface(listener, callback, uuidProvider)

    @Test
    fun validateInterfacesRequestIsAnsweredAndRejectionOfOwnListFailsHandshake() {
        bridge.postMessage("""{"id":"web-1","type":"REQUEST","payload":{"name":"VALIDATE_INTERFACES","parameters":{"interfaces":[{"name":"news","version":"2"}]}}}""")

        assertEquals("INTERFACE_LIST", listener.sentRequestMap["app-1"])

        bridge.postMessage("""{"id":"app-1","type":"RESPONSE","payload":{"type":"REJECT","value":"unsupported"}}""")

        assertTrue(handshakeFailed)
        assertTrue(listener.sentRequestMap.isEmpty())
    }

    @Test
    fun resolvedInterfaceListSucceedsAndCallMethodIsDispatched() {
        bridge.postMessage("""{"id":"app-1","type":"RESPONSE","payload":{"type":"RESOLVE","value":[{"name":"mail","version":"1"}]}}""")
        bridge.postMessage("""{"id":"web-2","type":"REQUEST","payload":{"name":"CALL_METHOD","parameters":{"interfaceName":"mail","method":"open","parameters":{"folder":"inbox"}}}}""")

        assertTrue(handshakeSucceeded)
        assertEquals("mail.open(inbox)", calledMethod)
    }

    @Test
    fun unreadableCallIsReportedNotDispatched() {
        bridge.postMessage("""{"id":"web-3","type":"REQUEST","payload":{"name":"CALL_METHOD","parameters":{}}}""")

        assertTrue(reportedError != null)
        assertTrue(calledMethod == null)
    }
}
