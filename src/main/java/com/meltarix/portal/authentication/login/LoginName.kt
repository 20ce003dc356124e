package com.meltarix.portal.authentication.login

class LoginName private constructor(val value: String) {
    val domain: String = value.substringAfterLast('@', "")

    companion object {
        /**
         * @param login entered login
         * @param isWebDePackage is the app installed a webde app
         * @return webde or email login
         */
        fun of(login: String, isWebDePackage: Boolean): LoginName {
            return LoginName(
                if (isWebDePackage && !login.contains("@")) "$login@web.de"
                else login
            )
        }
    }
}
