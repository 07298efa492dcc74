package com.lanrelor.rubik.registration;

/**
 * The registration form for the bound-treat-card mode: the same form.
 */
public class RegisterWithBoundTreatecardActivity extends RegisterActivity {
}
