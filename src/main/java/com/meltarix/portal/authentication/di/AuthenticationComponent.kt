/*
 * Empty marker type, with no members, that AuthenticationInjectionComponent extends.
 */
package com.meltarix.portal.authentication.di

interface AuthenticationComponent
